#!/usr/bin/env python3
"""Link the app's and its AARs' resources with Debian's aapt (v1, API 29 framework-res),
write R classes (app: aapt's own; each AAR: only the symbols of its R.txt, ids from the app's R.txt),
compile them into target/classes, and tell Robolectric where the resources are.
usage: android-res.py BASEDIR TARGETDIR"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FW = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
out = os.path.join(target, 'aapt')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)

def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return r.stdout

# android: attributes that API 29's framework-res knows; newer ones (lStar, ...) are dropped from AAR resources
fw_attrs = set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', run(['aapt', 'd', 'resources', FW])))

def pkg_of(man):
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    return m.group(1) if m else None

def unpack_aars(scope, classes_dir):
    """target/aars/SCOPE/*.aar (from dependency:copy-dependencies) -> target/aars/SCOPE/NAME/,
    and the classes of their classes.jar and libs/*.jar -> classes_dir (META-INF/services merged)"""
    dirs, services = [], {}
    for aar in sorted(glob.glob(os.path.join(target, 'aars', scope, '*.aar'))):
        d = aar[:-4]
        dirs.append(d)
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
            for n in z.namelist():
                if n != 'classes.jar' and not (n.startswith('libs/') and n.endswith('.jar')):
                    continue
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                    for e in j.infolist():
                        name = e.filename
                        if e.is_dir() or name.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                            continue
                        if name.startswith('META-INF/services/'):
                            services.setdefault(name, []).append(j.read(e))
                            continue
                        dst = os.path.join(classes_dir, name)
                        os.makedirs(os.path.dirname(dst), exist_ok=True)
                        with open(dst, 'wb') as w:
                            w.write(j.read(e))
    for name, parts in services.items():
        dst = os.path.join(classes_dir, name)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, 'wb') as w:
            w.write(b'\n'.join(parts) + b'\n')
    return dirs

nav_names = set()   # res/navigation is unknown to aapt 10: linked as xml, R.navigation added below

def copy_res(res, name):
    """copy a res dir for aapt 10: navigation -> xml, android: attributes newer than API 29 dropped"""
    if not (os.path.isdir(res) and any(os.scandir(res))):
        return None
    dst = os.path.join(out, 'res', name)
    shutil.copytree(res, dst)
    for sub in os.listdir(dst):
        v = re.search(r'-v(\d+)$', sub)
        if v and int(v.group(1)) > 29:     # API 30+ variants name framework resources that aapt 10 lacks
            shutil.rmtree(os.path.join(dst, sub))
            continue
        if sub == 'navigation' or sub.startswith('navigation-'):
            nav_names.update(os.path.splitext(f)[0] for f in os.listdir(os.path.join(dst, sub)))
            shutil.move(os.path.join(dst, sub), os.path.join(dst, 'xml' + sub[len('navigation'):]))
    keep = lambda m: m.group(0) if m.group(1) in fw_attrs else ''
    files = glob.glob(dst + '/**/*.xml', recursive=True)
    text = {f: open(f, encoding='utf-8').read() for f in files}
    # <macro> (aapt2 only): inline its value wherever @macro/NAME is used, then drop it
    macros = {}
    for f, s in text.items():
        for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        macros = {k: re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    for f, s in text.items():
        t = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t)
        t = re.sub(r'<dimen name="(\w+)">([-\d.]+%)</dimen>',             # aapt 10: no fraction in <dimen>
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<id name=', '<item type="id" name=', t)            # aapt2 shorthand
        t = re.sub(r'<attr\b[^>]*\bname="android:(\w+)"[^>]*/>', keep, t)
        t = re.sub(r'<attr\b([^>]*\bname="android:\w+"[^>]*)>',       # no format on android: attrs
                   lambda m: '<attr' + re.sub(r'\s+format="[^"]*"', '', m.group(1)) + '>', t)
        t = re.sub(r'<item\b[^>]*\bname="android:(\w+)"[^>]*>[^<]*</item>', keep, t)
        t = re.sub(r'<item\b[^>]*\bname="android:(\w+)"[^>]*/>', keep, t)
        t = re.sub(r'\sandroid:(\w+)="[^"]*"', keep, t)
        t = t.replace('@navigation/', '@xml/')
        t = re.sub(r'="@id/', '="@+id/', t)                         # aapt 10: no forward id references
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
    return dst

test_dirs = unpack_aars('test', os.path.join(target, 'test-classes'))
libs = []   # (package, res dir copy, R.txt)
for d in unpack_aars('main', os.path.join(target, 'classes')):
    man = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(man):
        continue
    libs.append((pkg_of(man), copy_res(os.path.join(d, 'res'), os.path.basename(d)), os.path.join(d, 'R.txt')))

# the manifest linked into the resource apk, which is where Robolectric reads activities from:
# the app's plus the <activity> entries of test-only AARs
# (ui-test-manifest declares androidx.activity.ComponentActivity for createComposeRule())
man_txt = open(manifest, encoding='utf-8').read()
extra = ''
for d in test_dirs:
    m = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(m):
        for a in re.findall(r'<activity\b(?:[^>]*?/>|[^>]*?[^/]>.*?</activity>)', open(m, encoding='utf-8').read(), re.S):
            extra += '\n        ' + re.sub(r'\s*android:theme="[^"]*"', '', a)   # their themes are not linked
test_manifest = os.path.join(out, 'AndroidManifest.xml')
open(test_manifest, 'w', encoding='utf-8').write(man_txt.replace('</application>', extra + '</application>', 1))

gen = os.path.join(out, 'gen')
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', test_manifest, '-I', FW, '-J', gen, '-F', os.path.join(out, 'resources.ap_'),
       '--output-text-symbols', out, '--min-sdk-version', '21', '--target-sdk-version', '29']
app_res = copy_res(os.path.join(base, 'src/main/res'), '_app')
if app_res:
    cmd += ['-S', app_res]
for _, dst, _ in libs:
    if dst:
        cmd += ['-S', dst]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
run(cmd)

# ids of everything that was linked, from the app's R.txt
ids = {}
for line in open(os.path.join(out, 'R.txt'), encoding='utf-8'):
    p = line.split(' ', 3)
    if len(p) == 4:
        ids[(p[1], p[2])] = (p[0], p[3].strip())

app_pkg = pkg_of(manifest)
if nav_names:
    rj = os.path.join(gen, *app_pkg.split('.'), 'R.java')
    s = open(rj, encoding='utf-8').read()
    nav = ''.join(f'    public static final int {n}={ids[("xml", n)][1]};\n' for n in sorted(nav_names) if ("xml", n) in ids)
    i = s.rindex('}')
    open(rj, 'w', encoding='utf-8').write(s[:i] + '  public static final class navigation {\n' + nav + '  }\n' + s[i:])
for pkg, _, rtxt in libs:
    if pkg == app_pkg or not os.path.exists(rtxt):
        continue
    types = {}            # type -> [(java type, name, value)]
    arr = None            # the styleable array the following index fields belong to (R.txt order)
    for line in open(rtxt, encoding='utf-8'):
        p = line.split(' ', 3)
        if len(p) < 4:
            continue
        jt, typ, name, val = p[0], p[1], p[2], p[3].strip()
        fields = types.setdefault(typ, [])
        if jt == 'int[]':
            have = ids.get((typ, name))
            vals = re.findall(r'0x[0-9a-fA-F]+|\d+', have[1]) if have else re.findall(r'0x[0-9a-fA-F]+|\d+', val)
            arr = [name, vals]
            fields.append(['int[]', name, arr])
            continue
        if typ == 'styleable':
            if (typ, name) in ids:
                val = ids[(typ, name)][1]
            elif arr is not None:   # attribute filtered out for aapt 10: point at an extra 0 entry
                arr[1].append('0')
                val = str(len(arr[1]) - 1)
        else:
            val = ids.get((typ, name), (jt, val))[1]
        fields.append(['int', name, val])
    if not types:
        continue
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as w:
        w.write(f'package {pkg};\npublic final class R {{\n')
        for typ, fields in types.items():
            w.write(f'  public static final class {typ} {{\n')
            for jt, name, val in fields:
                if jt == 'int[]':
                    val = '{ ' + ', '.join(val[1]) + ' }'
                w.write(f'    public static {jt} {name} = {val};\n')
            w.write('  }\n')
        w.write('}\n')

srcs = glob.glob(gen + '/**/*.java', recursive=True)
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes] + srcs)

# Robolectric (binary resources mode) reads this from the test class path
props = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(props), exist_ok=True)
with open(props, 'w') as w:
    w.write(f'android_resource_apk={os.path.join(out, "resources.ap_")}\n'
            f'android_merged_manifest={test_manifest}\n'
            f'android_custom_package={app_pkg}\n')
    if os.path.isdir(assets):
        w.write(f'android_merged_assets={assets}\n')
print(f'android-res: {len(libs)} AARs, {len(srcs)} R classes')
